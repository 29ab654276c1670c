// Stand-in for the Hyphenate (Easemob) chat SDK: its client options. There is no server here, so
// they change nothing.
package com.hyphenate.chat;

public class EMOptions {
    public void setAcceptInvitationAlways(boolean value) {
    }
}
