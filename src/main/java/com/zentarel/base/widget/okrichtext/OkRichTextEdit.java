/*
 * Splits a paragraph-tagged string into editable text rows, shows each as an inflated row view
 * inside binding.okMain, and rebuilds the string from those rows. setRichText fills itemList and
 * then calls setData, which inflates one row per "text" item, stores the row binding on the item,
 * and wires tap-to-select and move-up. rfresh_status then redraws every row's selected look from
 * select_id. The order of itemList is the output order of getRichText, so a row move must reorder
 * the list and the views together.
 */
package com.zentarel.base.widget.okrichtext;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.zentarel.base.R;
import com.zentarel.base.databinding.OkRichTextEditBinding;
import com.zentarel.base.databinding.OkRichTextEditTextViewBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OkRichTextEdit extends LinearLayout {

    private Context myContext;
    private OkRichTextEditBinding binding;
    private String richText="";
    /**
     * Rows in display order; each "text" item holds its row binding once setData has run, which
     * rfresh_status depends on.
     */
    private List<OkRichTextItem> itemList = new ArrayList<>();
    /**
     * Id of the selected row, or empty when none is selected, so at most one row is selected at a
     * time.
     */
    private String select_id="";

    //代码中创建
    public OkRichTextEdit(Context context) {
        super(context);
        init(context);
    }

    //XML转布局
    public OkRichTextEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    //初始化
    private void init(Context context) {
        myContext = context;

        //通过DataBinding，加载布局
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.ok_rich_text_edit, this, true);
    }

    //设置文本
    public void setRichText(String rich_text){
        richText=rich_text;
        // Closing tags are dropped so that splitting on "<p>" leaves only paragraph bodies.
        richText=richText.replace("</p>","");
        // A new text replaces the rows of the previous one.
        itemList.clear();
        binding.okMain.removeAllViews();
        String[] rich_text_ary=richText.split("<p>");
        // The first piece, the text before the first "<p>", is skipped and is not kept on a round
        // trip. For example, "a<p>x</p><p>y</p>" becomes "a<p>x<p>y" and splits into
        // ["a","x","y"]. "a" is skipped at 100000, "x" gets id 100001 and "y" gets id 100002, so
        // ids are unique within one call.
        int i=100000;

        //跳过第一个<p>之前的内容
        for(String s:rich_text_ary){
            if(i>100000){
                OkRichTextItem item = new OkRichTextItem();
                item.setId(""+i);
                item.setInfo(s);
                item.setType("text");
                itemList.add(item);
            }

            i++;
        }

        setData();
    }

    //获取文本
    public String getRichText(){

        // Only text rows contribute, each wrapped back in p tags, and an empty list gives "".
        String out="";

        for(OkRichTextItem item : itemList) {

            if (item.getType().equals("text")) {
                out+="<p>"+item.getInfo()+"</p>";
            }

        }

        return out;

    }

    //加载数据
    private void setData(){
        for(OkRichTextItem item : itemList) {
            try {
                if (item.getType().equals("text")) {

                    //加载布局
                    OkRichTextEditTextViewBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(myContext), R.layout.ok_rich_text_edit_text_view, binding.okMain, false);

                    //设置item
                    itemBinding.setItem(item);

                    //设置状态
                    itemBinding.editBox.getBackground().setLevel(0);

                    item.setBinding(itemBinding);

                    //点击绑定
                    itemBinding.getRoot().setOnClickListener(v -> {
                        // Tapping the selected row clears the selection, and tapping any other row
                        // moves the selection to it.
                        if(select_id.equals(item.getId())){
                            select_id="";
                        }else{
                            select_id=item.getId();
                        }
                        rfresh_status();
                    });

                    //btn_mv_up
                    // Moves the row up one place, in the list and on screen.
                    itemBinding.btnMvUp.setOnClickListener(v -> {
                        // The list index doubles as the view index because the list and the child
                        // views are kept in the same order. The top row, at index 0, does not
                        // move.
                        int index = itemList.indexOf(item);
                        if (index > 0) {
                            Collections.swap(itemList, index, index - 1);
                            binding.okMain.removeView(itemBinding.getRoot());
                            binding.okMain.addView(itemBinding.getRoot(), index - 1);
                        }
                    });

                    //添加
                    binding.okMain.addView(itemBinding.getRoot());
                }
            }catch (Exception ex){

            }
        }
    }

    //刷新状态
    private void rfresh_status(){
        for(OkRichTextItem item : itemList) {
            if (item.getType().equals("text")) {
                // The cast holds because setData stored this binding type on every text item.
                OkRichTextEditTextViewBinding itemBinding=(OkRichTextEditTextViewBinding) item.getBinding();
                if(item.getId().equals(select_id)){
                    itemBinding.editBox.getBackground().setLevel(1);
                    itemBinding.menuBox.setVisibility(View.VISIBLE);
                }else{
                    itemBinding.editBox.getBackground().setLevel(0);
                    itemBinding.menuBox.setVisibility(View.GONE);
                }
            }
        }
    }

}
