/*
 * Read-only view of the keyboard's settings: flags, sizes, counts and names, plus a way to
 * subscribe to changes. Listeners are SharedPreferences change listeners, so an implementation
 * reports changes through a SharedPreferences store. Several getters take landscape or fullscreen
 * flags, so callers must pass the current orientation and mode to get the right value.
 */
package mm.lahu.kmobile;

import android.content.SharedPreferences;

public interface KeyboardSettings {

    boolean isVibrateOnKeyPress();
    boolean isSoundOnKeyPress();
    boolean isAutoCorrectEnabled();
    int getFontSize();
    boolean isShowKeyHints();
    int getLanguageIndex();
    int getThemeIndex();
    int getKeyboardWidth();
    int getKeyboardHeight();

    boolean isPopupEnabled();
    String getLayoutName();
    boolean isSmartSpaceEnabled();
    boolean isDoubleSpacePeriod();
    boolean isSuggestionsEnabled();
    int getMaxSuggestions();
    long getLongPressTimeout();
    boolean isAccessibilityEnabled();
    boolean isFirstRun();
    /**
     * The column count depends only on orientation. The row count and the candidate count also
     * depend on fullscreen.
     */
    int getColumnsFor(boolean landscape);
    int getRowsFor(boolean landscape, boolean fullscreen);

    /**
     * Callers that register a listener should pair it with unregisterListener.
     */
    void registerListener(SharedPreferences.OnSharedPreferenceChangeListener listener);

    String getLocale();
    void unregisterListener(SharedPreferences.OnSharedPreferenceChangeListener listener);

    int getCandidateCount(boolean landscape, boolean fullscreen);
    boolean isCompletionEnabled();
    boolean isGestureTyping();
    boolean isKeyRepeat();
    boolean isAutoCapitalize();
    int getIconSize();
    int getKeyTextSize();
    CandidateMode getCandidateMode();
    boolean isSpaceSwipeEnabled();
    boolean isShiftLockEnabled();
    boolean isHapticFeedback();
    boolean isSoundOnDelete();
    float getKeyHorizontalGap();
    float getKeyVerticalGap();

    boolean isCompactLayout();
    int getTouchSlop();
    int getMinTouchDistance();
    int getGestureThreshold();
    boolean isDarkTheme();
    boolean isNumberRow();
    boolean isTopRowSuggestion();
    boolean isPrivateMode();
    boolean isEmojiEnabled();
    boolean isUrlSuggestion();
    boolean isCapitalizeFirstWord();

}
