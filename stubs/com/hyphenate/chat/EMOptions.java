// Stand-in for the Hyphenate (Easemob) chat SDK: its client options. There is no server here, so
// the options are only kept.
package com.hyphenate.chat;

public class EMOptions {
    private boolean acceptInvitationAlways = true;

    public void setAcceptInvitationAlways(boolean value) {
        acceptInvitationAlways = value;
    }
}
