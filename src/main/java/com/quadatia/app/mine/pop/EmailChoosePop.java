/*
 * Shows a dropdown of email address suggestions. setEmail prefixes each entry of a fixed list of
 * domain suffixes with the typed keyword and hands the result to the adapter. Tapping a row sends
 * that full string to the registered listener and closes the popup.
 */
package com.quadatia.app.mine.pop;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quadatia.app.R;
import com.quadatia.app.mine.adapter.EmailChooseAdapter;

import java.util.ArrayList;
import java.util.List;

public class EmailChoosePop extends PopupWindow{
    private EmailChooseAdapter emailChooseAdapter;
    RecyclerView rv;
    View view;
    private OnItemClickListener onItemClickListener;
    /**
     * Eleven suffixes are filled once in the constructor, and their order here is the order the
     * rows appear in.
     */
    private List<String> datas = new ArrayList<>();

    public EmailChoosePop(Context context) {
        super(context);
        view = LayoutInflater.from(context).inflate(R.layout.pop_email_choose, null);
        setContentView(view);
        rv = view.findViewById(R.id.rv);
        // A background is needed for touches outside the popup to dismiss it
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        rv.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
        emailChooseAdapter = new EmailChooseAdapter();
        emailChooseAdapter.bindToRecyclerView(rv);

        datas.add("qq.com");
        datas.add("163.com");
        datas.add("sina.com");
        datas.add("126.com");
        datas.add("vip.sina.com");
        datas.add("hotmail.com");
        datas.add("gmail.com");
        datas.add("sohu.com");
        datas.add("139.com");
        datas.add("wo.com.cn");
        datas.add("189.com");

        // With no listener set, a tap neither reports nor dismisses; the popup then closes only on
        // an outside touch.
        emailChooseAdapter.setOnItemClickListener((adapter, itemView, position) -> {
            if(onItemClickListener != null)
            {
                onItemClickListener.onItemClick(emailChooseAdapter.getItem(position));
                EmailChoosePop.this.dismiss();
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Joins keyword and suffix with no separator, so the keyword must already end in '@': 'ann@'
     * gives 'ann@' followed by each suffix, eleven rows in all. Each call replaces the whole list.
     */
    public void setEmail(String keyword)
    {
        List<String> temp = new ArrayList<>();
        for(String string:datas)
        {
            temp.add(keyword+string);
        }
        emailChooseAdapter.replaceData(temp);
    }

    public interface OnItemClickListener{
        void onItemClick(String string);
    }
}
