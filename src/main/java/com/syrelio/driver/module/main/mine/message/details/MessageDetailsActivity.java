package com.syrelio.driver.module.main.mine.message.details;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseActivity;
import com.syrelio.driver.module.vo.MessageVO;

/**
 * Holds MessageDetailsFragment for the message passed under "MESSAGE_DETAILS" (the key the
 * notification built by SocketService uses too).
 */
public class MessageDetailsActivity extends BaseActivity {

    private static final String MESSAGE_DETAILS = "MESSAGE_DETAILS";

    MessageDetailsFragment mMessageDetailsFragment;

    public static void start(Context context, MessageVO msg) {
        Intent starter = new Intent(context, MessageDetailsActivity.class);
        starter.putExtra(MESSAGE_DETAILS, msg);
        // Started from the socket service there is no task to join.
        if (!(context instanceof Activity)) {
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_details);
        // After recreation the restored fragment is already attached; no second copy is added.
        if (null == mMessageDetailsFragment) {
            addFragment(R.id.fragment_container, MessageDetailsFragment.newInstance(
                    (MessageVO) getIntent().getSerializableExtra(MESSAGE_DETAILS)));
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof MessageDetailsFragment) {
            mMessageDetailsFragment = (MessageDetailsFragment) fragment;
        }
    }
}
