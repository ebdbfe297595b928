package com.cs.qiantaiyu.view;

/**
 * The invite step (InputInviteCodeActivity): registration plus the inviter behind a code.
 */
public interface InviteCodeView extends RegisterView {
    void getInviterSuccess(String json);

    void getInviterFailed();
}
