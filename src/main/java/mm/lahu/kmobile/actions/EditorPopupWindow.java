/*
 * Popup holding the editor's button row. The constructor inflates the editor layout and gives each
 * button a small click listener; when clicked, that listener reads the matching public listener
 * field here and calls it if it is set. Size and visibility are shared with EditorLayoutListener
 * through keyboardHeight, pendingShow and keyboardVisible, which it updates whenever the anchor's
 * window lays out.
 */
package mm.lahu.kmobile.actions;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import mm.lahu.kmobile.R;

public final class EditorPopupWindow extends PopupWindow  implements View.OnClickListener {
    /**
     * These fields are assigned by the caller and read at click time, so they can be set or
     * replaced after construction. A null field makes its button do nothing.
     */
    public HomeListener homeListener;
    public CutListener cutListener;
    public CopyListener copyListener;
    public PasteListener pasteListener;
    public RightListener rightListener;
    public LeftListener leftListener;
    public UpListener upListener;
    public DownListener downListener;
    public SelectAllListener selectAllListener;
    public EndListener endListener;
    public DeleteListener deleteListener;
    public KeyboardHideListener keyboardHideListener;
    public EditorListener editorListener;
    public ToolbarListener toolbarListener;
    /**
     * View whose window frame EditorLayoutListener measures, and at whose bottom that listener
     * shows the popup.
     */
    public View anchorView;

    Context context;
    /**
     * Last height EditorLayoutListener measured; it stays 0 until a keyboard is detected.
     */
    int keyboardHeight = 0;
    /**
     * When true, EditorLayoutListener shows the popup on its next pass that detects a keyboard,
     * then resets this to false.
     */
    Boolean pendingShow = false;
    Boolean keyboardVisible = false;

    public EditorPopupWindow(View anchorView,Context context)
    {
        super(context);
        this.context = context;
        this.anchorView = anchorView;

        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the tree is attached only by setContentView below.
        View rootView = inflater.inflate(R.layout.editor, null, false);

        View b;
        // A missing id makes findViewById return null, and setOnClickListener then throws
        // NullPointerException.
        b=rootView.findViewById(R.id.copy);
        b.setOnClickListener(new CopyClickListener(this));
        b=rootView.findViewById(R.id.cut);
        b.setOnClickListener(new CutClickListener(this));
        b=rootView.findViewById(R.id.past);
        b.setOnClickListener(new PasteClickListener(this));
        b=rootView.findViewById(R.id.home);
        b.setOnClickListener(new HomeClickListener(this));
        b=rootView.findViewById(R.id.l);
        b.setOnClickListener(new LeftClickListener(this));
        b=rootView.findViewById(R.id.up);
        b.setOnClickListener(new UpClickListener(this));
        b=rootView.findViewById(R.id.end);
        b.setOnClickListener(new EndClickListener(this));
        b=rootView.findViewById(R.id.space);
        b.setOnClickListener(new SpaceClickListener(this));
        b=rootView.findViewById(R.id.r);
        b.setOnClickListener(new RightClickListener(this));
        b=rootView.findViewById(R.id.del);
        b.setOnClickListener(new DeleteClickListener(this));
        b=rootView.findViewById(R.id.down);
        b.setOnClickListener(new DownClickListener(this));
        b=rootView.findViewById(R.id.all);
        b.setOnClickListener(new SelectAllClickListener(this));

        this.setContentView(rootView);
        // Asks for the soft keyboard to be shown whenever this popup's window takes focus.
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        Resources resources = context.getResources();
        float h = resources.getDimension(R.dimen.keyboard_height);

        // Height comes from the keyboard_height dimension, truncated (258.75 becomes 258).
        // EditorLayoutListener later replaces both sizes once it measures the keyboard.
        setSize(ViewGroup.LayoutParams.MATCH_PARENT, (int) h);
    }

    @Override
    public final void dismiss(){
        super.dismiss();
    }

    /**
     * Sets both popup dimensions; EditorLayoutListener calls this with MATCH_PARENT and the
     * measured keyboard height.
     */
    public final void setSize(int w,int h){
        setWidth(w);
        setHeight(h);

    }
    @Override
    public final void onClick(View v) {

    }

}
