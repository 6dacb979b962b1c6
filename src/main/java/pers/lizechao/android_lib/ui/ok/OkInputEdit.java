/*
 * One reusable bottom popup for text entry, with a single-line field and a multi-line field in the
 * same bound layout. Each of text, number, password and text_multi_line picks the visible field
 * through select_view, fills in title, hint and content, stores the callback and shows the popup.
 * On confirm, the text of the field that select_view names goes to the last stored callback, then
 * the popup closes; cancel closes it without calling back. Because the popup and fields are
 * shared, each call overwrites what the previous one set.
 */
package pers.lizechao.android_lib.ui.ok;

import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import pers.lizechao.android_lib.R;
import pers.lizechao.android_lib.databinding.OkInputEditBinding;
import pers.lizechao.android_lib.ui.widget.PopupViewEx;
import pers.lizechao.android_lib.utils.OkTool;

public class OkInputEdit {


    /**
     * 0 means the single-line txtEdit is shown and 1 the multi-line txtEditMultiLine; confirm
     * reads whichever one this names.
     */
    private int select_view = 0;
    private PopupViewEx popupViewEx;
    private OkInputEditBinding editBinding;
    public interface OnTextInput{
        void onTextInput(String content);
    }

    private OnTextInput onTextInput;

    public OkInputEdit(AppCompatActivity context){
        editBinding = DataBindingUtil.inflate(context.getLayoutInflater(),R.layout.ok_input_edit, null, false);

        editBinding.topbar.btnCancel.setOnClickListener(v -> {
            popupViewEx.dismiss();
        });

        editBinding.topbar.btnConfirm.setOnClickListener(v -> {
            if(onTextInput != null){
                if(select_view == 0){
                    onTextInput.onTextInput(editBinding.txtEdit.getText().toString());
                }else if(select_view == 1){
                    onTextInput.onTextInput(editBinding.txtEditMultiLine.getText().toString());
                }
            }
            popupViewEx.dismiss();
        });


        popupViewEx = new PopupViewEx.Builder()
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setView(editBinding.txtEdit.getRootView())
                .setAnimStyleBottom()
                .build(context);
    }


    public void text_multi_line(String title,String hint,String content,int lines,int max_length,OnTextInput onTextInput){
        select_view(1);
        editBinding.topbar.tvTitle.setText(title);
        editBinding.txtEditMultiLine.setHint(hint);
        editBinding.txtEditMultiLine.setText(content);
        editBinding.txtEditMultiLine.setLines(lines);
        // The limit is applied only for a positive max_length; 0 or less skips the call.
        if(max_length>0)
            OkTool.setEditTextLengthLimit(editBinding.txtEditMultiLine,max_length);
        this.onTextInput = onTextInput;
        popupViewEx.showInBottom();
    }


    public void text(String title,String hint,String content,int max_length,OnTextInput onTextInput){
        select_view(0);
        editBinding.topbar.tvTitle.setText(title);
        editBinding.txtEdit.setHint(hint);
        editBinding.txtEdit.setText(content);
        editBinding.txtEdit.setInputType(InputType.TYPE_CLASS_TEXT);
        if(max_length>0)
            OkTool.setEditTextLengthLimit(editBinding.txtEdit,max_length);
        // Stored after the fields are set and before showing; a later call replaces it, so only
        // the latest caller gets the result.
        this.onTextInput = onTextInput;
        popupViewEx.showInBottom();
    }


    public void number(String title,String hint,String content,int max_length,OnTextInput onTextInput){
        select_view(0);
        editBinding.topbar.tvTitle.setText(title);
        editBinding.txtEdit.setHint(hint);
        editBinding.txtEdit.setText(content);
        editBinding.txtEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        if(max_length>0)
            OkTool.setEditTextLengthLimit(editBinding.txtEdit,max_length);
        this.onTextInput = onTextInput;
        popupViewEx.showInBottom();
    }


    public void password(String title,String hint,String content,int max_length,OnTextInput onTextInput){
        select_view(0);
        editBinding.topbar.tvTitle.setText(title);
        editBinding.txtEdit.setHint(hint);
        editBinding.txtEdit.setText(content);
        // The number class with the password variation gives a digit keyboard and masked text.
        editBinding.txtEdit.setInputType(InputType.TYPE_CLASS_NUMBER| InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        if(max_length>0)
            OkTool.setEditTextLengthLimit(editBinding.txtEdit,max_length);
        this.onTextInput = onTextInput;
        popupViewEx.showInBottom();
    }

    private void select_view(int select_view){
        this.select_view = select_view;
        // A value other than 0 or 1 is stored but changes no visibility, and confirm then calls
        // back with nothing before dismissing.
        if(select_view == 0) {
            editBinding.txtEdit.setVisibility(View.VISIBLE);
            editBinding.txtEditMultiLine.setVisibility(View.GONE);
        }else if(select_view == 1) {
            editBinding.txtEdit.setVisibility(View.GONE);
            editBinding.txtEditMultiLine.setVisibility(View.VISIBLE);
        }

    }

}
