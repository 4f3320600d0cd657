/*
 * Maps a lowercase action keyword to one of four help actions.
 */
package app.models.help;

public enum HelpAction {
    CHAT("chat"),
    EDIT("edit"),
    RESCHEDULE("reschedule"),
    CANCEL("cancel");

    final String action;

    HelpAction(String action) {
        this.action = action;
    }


    public String getAction() {
        return action;
    }


    /**
     * Does a case-insensitive linear scan over values(). Any unmatched or null msg falls back to
     * CHAT: "Cancel" gives CANCEL, but "refund" gives CHAT.
     */
    public static HelpAction getAction(String msg) {

        for (HelpAction action : values()) {

            if (action.action.equalsIgnoreCase(msg)) {
                return action;
            }
        }

        return CHAT;
    }
}
