/*
 * A row of four single-character EditText boxes for typing a code. Each box has a watcher that
 * moves focus to the next box when it receives one character and to the previous box when it is
 * emptied. After any edit that does not empty a box, the watcher checks whether all four boxes
 * hold text and, if so, calls the listener. getCode joins the trimmed box texts in order, and
 * resetInput clears every box and returns focus to the first.
 */
package com.syrelio.driver.widget.code;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.syrelio.driver.R;

import java.util.ArrayList;
import java.util.List;

public class CodeInput extends LinearLayout {

    private List<EditText> viewList = new ArrayList<>();

    public CodeInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        initCodeInput(context);
    }

    private void initCodeInput(Context context) {
        // attachToRoot is false, so the inflated view keeps its own layout params and is attached
        // by the explicit addView call.
        View view = LayoutInflater.from(context).inflate(R.layout.view_code_input, this, false);

        addView(view);

        viewList.clear();

        // The order of these ids sets the index each watcher uses to find its neighbours.
        int[] ids = {R.id.et0, R.id.et1, R.id.et2, R.id.et3};

        for (int i = 0; i < ids.length; i++) {
            EditText itemView = view.findViewById(ids[i]);
            viewList.add(itemView);
            itemView.addTextChangedListener(new CodeTextWatcher(i));
            // Placing the cursor at the end on focus means typing appends to the box's existing
            // text.
            itemView.setOnFocusChangeListener((v,hasFocus)->{
                if (hasFocus){
                    Editable editable=((EditText)v).getEditableText();
                    Selection.setSelection(editable,editable.length());
                }
            });
        }

    }

    class CodeTextWatcher implements TextWatcher {

        private int index;

        public CodeTextWatcher(int index) {
            this.index = index;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Emptying any box other than the first moves focus back and skips the completion
            // check. Emptying box 0 falls to the else branch, where dealwithInput returns early.
            if (index > 0 && s.length() == 0) {
                viewList.get(index - 1).requestFocus();
            } else {
                // Index 3 is the last of the four boxes, so it keeps focus. Focus moves on only
                // when the length is exactly 1.
                if (index < 3 && s.length() == 1) {
                    viewList.get(index + 1).requestFocus();
                }
                dealwithInput();
            }
        }
    }

    /**
     * Returns at the first empty box, so the listener fires only when all four boxes hold text. It
     * can fire again each time a box is edited after the code is complete.
     */
    private void dealwithInput() {
        for (int i = 0; i < viewList.size(); i++) {
            if (viewList.get(i).getEditableText().length() < 1) {
                return;
            }
        }

        if (listener!=null){
            listener.onInputComplete();
        }
    }

    private CodeInputListener listener;

    public void setCodeInputListener(CodeInputListener listener){
        this.listener=listener;
    }

    public interface CodeInputListener{
        void onInputComplete();
    }

    /**
     * Box order is preserved, so the code reads from the first box to the fourth.
     */
    public String getCode() {
        StringBuilder str=new StringBuilder();

        for (int i=0;i<viewList.size();i++){
            str.append(viewList.get(i).getText().toString().trim());
        }

        return str.toString();
    }

    public void resetInput(){
        for (int i=0;i<viewList.size();i++){
            viewList.get(i).getEditableText().clear();
        }
        // Clearing the boxes also triggers their watchers, which move focus backward, so focus is
        // set on box 0 explicitly at the end.
        viewList.get(0).requestFocus();
    }
}
