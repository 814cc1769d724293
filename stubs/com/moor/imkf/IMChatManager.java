// Stand-in for the 7moor customer-service SDK: no chat service can be reached here, so connecting always fails.
package com.moor.imkf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class IMChatManager {

    private static final IMChatManager INSTANCE = new IMChatManager();

    private InitListener initListener;

    public static IMChatManager getInstance() {
        return INSTANCE;
    }

    public void setOnInitListener(InitListener listener) {
        initListener = listener;
    }

    /** Connects to the service; the listener hears onInitFailed on the main looper. */
    public void init(Context context, String accessId, String userName, String userId) {
        final InitListener listener = initListener;
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInitFailed();
            }
        });
    }

    /** Ends the chat session; as none is ever opened, there is nothing to end. */
    public void quit() {
    }
}
