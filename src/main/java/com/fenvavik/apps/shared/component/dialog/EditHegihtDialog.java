/*
 * A dialog that asks for height, age and sex and passes them to a SaveInfoListener as strings. The
 * constructor inflates the layout and wires the cancel and save buttons. setBodyInfo can fill the
 * fields from saved data. save trims both text fields and shows an error toast for the first empty
 * one, leaving the dialog open. Only when both are filled does it dismiss and call the listener.
 */
package com.fenvavik.apps.shared.component.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.fenvavik.apps.R;
import com.fenvavik.apps.shared.bean.BodyInfoExtra;
import com.fenvavik.apps.shared.util.ToastUtil;

/**
 * Asks for height (cm), age and sex ("男"/"女") for the body-fat scale. Save hands them to the
 * SaveInfoListener and closes; an empty height or age is refused with a toast.
 */
public class EditHegihtDialog extends Dialog {

    public interface SaveInfoListener {
        void saveInfo(String height, String age, String sex);
    }

    private final EditText mEtHeight;
    private final EditText mEtAge;
    private final RadioButton mRbMan;
    private final RadioButton mRbWoman;
    private SaveInfoListener mSaveInfoListener;

    public EditHegihtDialog(Context context) {
        super(context, R.style.Theme_Light_Dialog);
        // Inflated with no parent, so the layout's root size attributes are not applied against a
        // container.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_edit_height, null);
        setContentView(view);
        mEtHeight = (EditText) view.findViewById(R.id.etHeight);
        mEtAge = (EditText) view.findViewById(R.id.etAge);
        mRbMan = (RadioButton) view.findViewById(R.id.rbMan);
        mRbWoman = (RadioButton) view.findViewById(R.id.rbWoman);
        view.findViewById(R.id.cancelBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.tvSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    public void setSaveHeightListener(SaveInfoListener listener) {
        mSaveInfoListener = listener;
    }

    /** Fills the fields from the member's saved info (sex 0 is female); null leaves them as they are. */
    public void setBodyInfo(BodyInfoExtra bodyInfo) {
        if (bodyInfo == null) {
            return;
        }
        // Numbers are written back as plain decimal text, in the same form save later reads.
        mEtHeight.setText(String.valueOf(bodyInfo.height));
        mEtAge.setText(String.valueOf(bodyInfo.age));
        // Any sex value other than 0 checks the male button.
        if (bodyInfo.sex == 0) {
            mRbWoman.setChecked(true);
        } else {
            mRbMan.setChecked(true);
        }
    }

    private void save() {
        String height = mEtHeight.getText().toString().trim();
        String age = mEtAge.getText().toString().trim();
        // Trimming first means a height of only spaces counts as empty and is refused.
        if (TextUtils.isEmpty(height)) {
            ToastUtil.error("请输入身高");
            return;
        }
        if (TextUtils.isEmpty(age)) {
            ToastUtil.error("请输入年龄");
            return;
        }
        // The dialog closes before the listener runs, so a listener that opens another dialog is
        // not covered by this one.
        dismiss();
        if (mSaveInfoListener != null) {
            // If neither radio button is checked, sex is sent as "男".
            mSaveInfoListener.saveInfo(height, age, mRbWoman.isChecked() ? "女" : "男");
        }
    }
}
