/*
 * Edits a single text value for a calling screen. The value is prefilled from the "name" extra.
 * The header's right-hand submit button returns the text as the "result" extra with RESULT_OK and
 * closes the screen. Empty input is refused with a toast, and no result is set.
 */
package com.drarotra.liliao.customer.activity.user;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.bigkoo.pickerview.TimePickerView;
import com.drarotra.liliao.customer.R;
import com.drarotra.liliao.customer.activity.BaseActivity;
import com.drarotra.liliao.customer.databinding.ActivityUpdateDataBinding;

import uwant.com.mylibrary.utils.ToastUtils;

public class UpdateActivity extends BaseActivity<ActivityUpdateDataBinding> {
    @Override
    protected void setContentLayout() {
        layoutId = R.layout.activity_update_data;
    }

    @Override
    protected void onCreate() {
        mHeadView.setTitle("修改");
        binding.setEvents(this);
        String name = getIntent().getStringExtra("name");
        // Only a non-empty name is copied into the field.
        if (!TextUtils.isEmpty(name)) {
            binding.content.setText(name);
        }
        mHeadView.setFuncRightListener("提交", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On empty input the screen stays open and no result is set, so the caller gets
                // RESULT_OK only with non-empty text.
                if (TextUtils.isEmpty(binding.content.getText().toString())) {
                    ToastUtils.showToast(ctx, "请输入内容");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("result", binding.content.getText().toString());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    TimePickerView pvTime = null;
}
