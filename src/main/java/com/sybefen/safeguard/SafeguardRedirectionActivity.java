/*
 * Builds its screen in code from the SafeguardInfo held by SafeguardManager. The info's icon
 * string is loaded as an image URI, and the button starts a view intent for the info's target.
 */
package com.sybefen.safeguard;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Shown instead of the app while the safeguard is enabled: the icon, and a button that opens the
 * target.
 */
public class SafeguardRedirectionActivity extends Activity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    final SafeguardInfo info = SafeguardManager.getInstance().getSafeguardInfo();

    LinearLayout layout = new LinearLayout(this);
    layout.setOrientation(LinearLayout.VERTICAL);

    ImageView icon = new ImageView(this);
    // A plain file path with no scheme, as SafeguardTest passes, still loads, because ImageView
    // falls back to reading the string as a file path.
    icon.setImageURI(Uri.parse(info.getIcon()));
    layout.addView(icon);

    Button open = new Button(this);
    open.setText("Open");
    open.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The target may be any URI a viewer can handle, such as the market link in SafeguardTest.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(info.getTarget())));
      }
    });
    layout.addView(open);

    setContentView(layout);
  }
}
