/*
 * Shows a six-cell password entry backed by one 1-pixel EditText that gets all the typing. Each
 * text change reaches afterTextChanged, which redraws the cells through showPassword and then
 * tells the listener; a tap on the view focuses the EditText and asks for the keyboard. The cells
 * hold no state of their own, so setPassword, clearPassword and the visibility setters all work by
 * changing the EditText or the flag and redrawing from it.
 */
package com.drarotra.liliao.customer.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The pay password input: six cells over one hidden EditText (paymoney_dialog's gpv_normal).
 */
public class GridPasswordView extends LinearLayout implements PasswordView {
    /**
     * Sets the input filter's limit, the number of cells and the length at which onMaxLength
     * fires, so changing it changes all three together.
     */
    private static final int PASSWORD_LENGTH = 6;
    private static final String PASSWORD_DOT = "●";

    private EditText inputView;
    private TextView[] cells = new TextView[PASSWORD_LENGTH];
    private boolean passwordVisible = false;
    private OnPasswordChangedListener listener;

    public GridPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        setOrientation(HORIZONTAL);
        float density = getResources().getDisplayMetrics().density;
        // The EditText takes the input; it stays in the layout (1 px) so it can hold focus.
        inputView = new EditText(context);
        // The filter also applies to setText, so typed, pasted or set text longer than six
        // characters is cut and showPassword never sees more text than cells.
        inputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        inputView.setBackgroundColor(Color.TRANSPARENT);
        inputView.setCursorVisible(false);
        addView(inputView, new LayoutParams(1, 1));
        setPasswordType(PasswordType.NUMBER);
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setTextColor(Color.parseColor("#333333"));
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            cell.setBackgroundColor(Color.parseColor("#f5f6f7"));
            // Width 0 with weight 1 splits the width left after the fixed 1-px input equally among
            // the six cells; at density 2 each cell is 88 px tall with 4 px margins on each side.
            LayoutParams lp = new LayoutParams(0, (int) (44 * density), 1);
            lp.setMargins((int) (2 * density), 0, (int) (2 * density), 0);
            addView(cell, lp);
            cells[i] = cell;
        }
        inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // The cells are redrawn before the listener hears of the change; onMaxLength follows
            // onChanged only when the length is exactly six, such as on typing the sixth digit,
            // and not when deleting back to five.
            @Override
            public void afterTextChanged(Editable s) {
                showPassword();
                String psw = s.toString();
                if (listener != null) {
                    listener.onChanged(psw);
                    if (psw.length() == PASSWORD_LENGTH) {
                        listener.onMaxLength(psw);
                    }
                }
            }
        });
        // The null check on the input manager only skips the keyboard request; the input still
        // takes focus.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                inputView.requestFocus();
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(inputView, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });
    }

    /**
     * Fills the cells from the input: a dot per character, or the character when visible.
     */
    private void showPassword() {
        String psw = inputView.getText().toString();
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            if (i < psw.length()) {
                // With "123" typed and the flag off, cells 0-2 show PASSWORD_DOT and cells 3-5 are
                // blanked.
                cells[i].setText(passwordVisible ? String.valueOf(psw.charAt(i)) : PASSWORD_DOT);
            } else {
                cells[i].setText("");
            }
        }
    }

    @Override
    public void setOnPasswordChangedListener(OnPasswordChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void togglePasswordVisibility() {
        // Only the cell text changes; the EditText keeps its input type.
        setPasswordVisibility(!passwordVisible);
    }

    @Override
    public void setPasswordVisibility(boolean visible) {
        passwordVisible = visible;
        showPassword();
    }

    @Override
    public void setPassword(String password) {
        // Goes through the TextWatcher, so the cells redraw and the listener hears it just as with
        // typing.
        inputView.setText(password);
    }

    @Override
    public String getPassWord() {
        return inputView.getText().toString();
    }

    @Override
    public void setPasswordType(PasswordType type) {
        switch (type) {
            case TEXT:
                inputView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                break;
            case TEXTVISIBLE:
                inputView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                break;
            case TEXTWEB:
                inputView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD);
                break;
            // NUMBER and any type other than the three text ones get the numeric password
            // keyboard.
            default:
                inputView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                break;
        }
    }

    @Override
    public void clearPassword() {
        // Through the TextWatcher this blanks every cell and sends onChanged an empty string.
        inputView.setText("");
    }

    public interface OnPasswordChangedListener {
        /**
         * On every change of the input.
         */
        void onChanged(String psw);

        /**
         * When all six characters are in.
         */
        void onMaxLength(String psw);
    }
}
