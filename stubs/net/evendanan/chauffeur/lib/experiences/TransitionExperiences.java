/*
 * Stand-in for the Chauffeur library's TransitionExperiences, which no reachable registry serves:
 * the two transitions that the app hands to FragmentChauffeurActivity.
 */
package net.evendanan.chauffeur.lib.experiences;

public final class TransitionExperiences {

    public static final int ROOT_FRAGMENT_EXPERIENCE_TRANSITION = 0;
    public static final int DEEPER_EXPERIENCE_TRANSITION = 1;

    private TransitionExperiences() {
    }
}
