/*
 * Dialog listing products in a RecyclerView: setList drops the USDX entry, binds a ProductAdapter
 * and reports each tap as position and code through OnItemClick before dismissing. getIndexByCode
 * maps a code back to its row in the same list.
 */
package com.quadatia.app.trade.dialog;

import android.content.Context;
import android.view.Gravity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quadatia.app.R;
import com.quadatia.app.base.BaseDialog;
import com.quadatia.app.trade.adapter.ProductAdapter;
import com.quadatia.entity.QuotationInfo;

import java.util.List;

public class ChooseProductDialog extends BaseDialog {

    RecyclerView rv;

    private List<QuotationInfo> list;
    private ProductAdapter productAdapter;
    private OnItemClick onItemClick;

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public ChooseProductDialog(Context context) {
        super(context, R.layout.dialog_choose_product);
        setWindowParam(0.6f,0.8f,Gravity.CENTER,0);
    }

    @Override
    public void initView() {

        rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));

    }

    @Override
    public void initData() {

    }

    /**
     * Needs rv from initView; the removal below acts on the list object passed in, so the caller's
     * list loses the entry as well, and only the first USDX match is removed.
     */
    public void setList(List<QuotationInfo> list) {
        this.list = list;
        if (list == null){
            return;
        }
        //去掉USDX
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).code.equals("USDX")){
                list.remove(i);
                break;
            }
        }

        productAdapter = new ProductAdapter(list);
        productAdapter.bindToRecyclerView(rv);
        productAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (onItemClick!=null){
                onItemClick.onItem(position,list.get(position).code);
            }
            // Dismisses after any tap, even when no listener is set.
            dismiss();
        });

    }

    public List<QuotationInfo> getList() {
        return list;
    }

    public int getIndexByCode(String code){

        // Returns 0 for a null or empty list and for a code that is not found, which cannot be
        // told apart from a real match on the first row.
        if (list==null||list.size()==0){
            return 0;
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).code.equals(code)){
                return i;
            }
        }
        return 0;
    }

    public interface OnItemClick{
        void onItem(int pos,String code);
    }
}
