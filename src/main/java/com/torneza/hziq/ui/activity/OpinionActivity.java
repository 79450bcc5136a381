/*
 * A feedback form: a text watcher copies the remark field's current length into a counter.
 * Submitting blank or whitespace-only content shows a snackbar. Otherwise a progress is shown and
 * the rest is handed to a SubmitCountDown of 2000 ms with 1000 ms ticks.
 */
package com.torneza.hziq.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.hezong.torneza.R;

import app.binding.OpinionBinding;

import listeners.SubmitCountDown;

import util.StatusBarUtil;

public class OpinionActivity extends BaseActivity<OpinionBinding>
        implements View.OnClickListener {

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_opinion;
    }

    @Override
    public void initViews() {
        StatusBarUtil.setStatusBar(this,false,true);
        // The top padding equals the status bar height, so the header isn't drawn under the
        // see-through status bar.
        binding.topLayout.setPadding(0,StatusBarUtil.getStatusBarHeight(this),0,0);

        binding.submitButton.setOnClickListener(this);

        binding.remarkEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the raw length, spaces included, while submit trims; for "  a
                // " the counter reads 4 but "a" is submitted.
                binding.textCountText.setText(String.valueOf(s.length()));
            }
        });
    }

    @Override
    public boolean usesHelper() {
        return true;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.btCommit == id) {
            // Trimming makes input made only of spaces count as empty.
            String content = binding.remarkEdit.getEditableText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                Snackbar.make(binding.remarkEdit,
                    "请输入反馈内容",Snackbar.LENGTH_SHORT).show();
                return;
            }
            showProgress();
            // The countdown gets this activity so it can act on the page when the 2000 ms run out.
            new SubmitCountDown(this,2000,1000).start();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner is requested again on every resume.
        ViewHelper.showBanner(binding.adLayout,this);
    }

}
