/*
 * Shows the about screen from its layout; tapping more_game sends a view intent for the help_url
 * string, so whichever installed app handles that address opens it.
 */
package com.solrolix.game.t4;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.dradarex.t4.egame.R;

public class AboutActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_activity_layout);
		findViewById(R.id.more_game).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// startActivity throws ActivityNotFoundException when no installed app can handle
				// the view intent.
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.help_url))));
			}
		});
	}
}
