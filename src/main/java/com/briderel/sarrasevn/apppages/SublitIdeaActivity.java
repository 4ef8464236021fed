/*
 * A form screen for typing an idea, with a live character counter. The activity registers itself
 * as the input's TextWatcher, and only afterTextChanged does any work. Submit clicks go to
 * SubmitIdeaListener with index 0 and back clicks with index 1.
 */
package com.briderel.sarrasevn.apppages;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.briderel.sarrasevn.R;
import com.briderel.sarrasevn.utils.BaseActivity;

import app.ui.SubmitIdeaListener;

public class SublitIdeaActivity extends BaseActivity implements TextWatcher {

    public ImageView backIcon;

    public EditText ideaInput;

    public Button submitButton;

    public TextView charCounter;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_sublit_idea);
        backIcon = findViewById(R.id.backicon);
        ideaInput = findViewById(R.id.editmasg);
        submitButton = findViewById(R.id.submitidea);
        charCounter = findViewById(R.id.textcounter);

        // Passing this activity works because it implements TextWatcher. The two empty callbacks
        // exist only to satisfy that interface.
        ideaInput.addTextChangedListener(this);
        submitButton.setOnClickListener(new SubmitIdeaListener(this, 0));
        backIcon.setOnClickListener(new SubmitIdeaListener(this, 1));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        // For example, 42 typed characters show "42/500". The length is only displayed; this
        // method neither trims nor blocks input beyond 500 characters.
        int len = s.length();
        charCounter.setText(len + "/" + 500);

    }
}
