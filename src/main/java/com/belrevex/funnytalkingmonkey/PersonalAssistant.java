/*
 * Starts the speech recognizer when the activity opens and whenever the listen button is pressed.
 * It shows the top recognised phrase and opens a web search for it, or shows a nothing-heard
 * message.
 */
package com.belrevex.funnytalkingmonkey;

import android.app.Activity;
import android.app.SearchManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.TextView;

import java.util.List;

/**
 * Listens for a spoken request and hands what was said to a web search; when nothing was heard it
 * says so, and its button listens again.
 */
public class PersonalAssistant extends Activity {
	static final int SPEECH_REQUEST = 1;
	TextView words;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.personal_assistant);
		words = (TextView) findViewById(R.id.words);
		findViewById(R.id.listen).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listen();
			}
		});
		listen();
	}

	void listen() {
		words.setText(R.string.assistant_prompt);
		Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
		intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
				RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
		intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.assistant_prompt));
		try {
			// With no recognizer installed this raises ActivityNotFoundException, which is shown
			// as nothing heard.
			startActivityForResult(intent, SPEECH_REQUEST);
		} catch (ActivityNotFoundException e) {
			words.setText(R.string.nothing_heard);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// data is null when the recognizer returns nothing, for example after a cancel. A cancel,
		// a missing list or an empty list all show nothing heard.
		List<String> results = data == null ? null
				: data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
		if (resultCode != RESULT_OK || results == null || results.isEmpty()) {
			words.setText(R.string.nothing_heard);
			return;
		}
		// Recognizer results come best match first, so the first one is both shown and searched.
		words.setText(results.get(0));
		Intent search = new Intent(Intent.ACTION_WEB_SEARCH);
		search.putExtra(SearchManager.QUERY, results.get(0));
		startActivity(search);
	}
}
