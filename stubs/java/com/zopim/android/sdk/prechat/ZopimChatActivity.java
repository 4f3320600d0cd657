// Stand-in for the Zopim chat SDK's ZopimChatActivity (no chat service can be had here): a plain
// chat screen that shows the visitor and lets them type messages, which it lists.
package com.zopim.android.sdk.prechat;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zopim.android.sdk.api.ZopimChat;
import com.zopim.android.sdk.model.VisitorInfo;

public class ZopimChatActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("Chat");
        title.setTextSize(22);
        root.addView(title);
        VisitorInfo visitor = ZopimChat.getVisitorInfo();
        TextView visitorText = new TextView(this);
        visitorText.setText(visitor == null ? "Guest" : visitor.getName() + " · " + visitor.getEmail() + " · " + visitor.getPhoneNumber());
        root.addView(visitorText);
        TextView transcript = new TextView(this);
        root.addView(transcript);
        EditText input = new EditText(this);
        input.setHint("Type a message");
        root.addView(input);
        Button send = new Button(this);
        send.setText("Send");
        send.setOnClickListener(v -> {
            if (input.getText().length() == 0) return;
            // The message only joins this on-screen transcript and is never sent, whereas the
            // SDK's chat screen delivers it to an agent through the chat service.
            transcript.append((transcript.length() == 0 ? "" : "\n") + "You: " + input.getText());
            input.setText("");
        });
        root.addView(send);
        setContentView(root);
    }
}
