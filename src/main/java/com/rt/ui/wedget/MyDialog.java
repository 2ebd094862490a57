package com.rt.ui.wedget;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import com.rtp2p.R;

import java.util.ArrayList;

/**
 * A dialog with a list of texts. A tap hands the row's position and text to the item listener;
 * the dialog stays open until the caller dismisses it. Items may be added before the dialog is
 * shown or while it is open (setItems, addItems). With setEnableEdit(true) it also shows an edit
 * button, which closes the list and tells its listener.
 */
public class MyDialog extends DialogFragment {

    /**
     * The adapter shows this list object directly. The list is only changed in place and never
     * replaced, or the adapter would keep showing the old one.
     */
    private final ArrayList<String> items = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private boolean enableEdit = false;

    private DialogListItemClickListener itemClickListener;
    private DialogCloseListener closeListener;
    private BtnEditOnclickListener btnEditListener;

    public interface DialogListItemClickListener {
        void OnItemClick(int position, String value);
    }

    public interface DialogCloseListener {
        void OnDismiss();
    }

    public interface BtnEditOnclickListener {
        void onClick();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_my_list, container, false);
        ListView listView = (ListView) view.findViewById(R.id.lv_dialogItems);
        // The adapter is created each time the view is built, from whatever items the list holds
        // at that moment.
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                if (itemClickListener != null) {
                    // Rows appear in list order, so position indexes items directly.
                    itemClickListener.OnItemClick(position, items.get(position));
                }
            }
        });
        Button btnEdit = (Button) view.findViewById(R.id.btn_dialogEdit);
        // enableEdit is read only when the view is built. Changing it while the dialog is open has
        // no effect until the view is built again.
        btnEdit.setVisibility(enableEdit ? View.VISIBLE : View.GONE);
        btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the edit listener runs, so the close listener
                // also fires on an edit tap.
                dismiss();
                if (btnEditListener != null) {
                    btnEditListener.onClick();
                }
            }
        });
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // This fires on every dismissal: the edit button, back, or a dismiss call from the caller.
        // A row tap does not dismiss the dialog.
        if (closeListener != null) {
            closeListener.OnDismiss();
        }
    }

    /**
     * Replaces the rows with a copy of the given texts.
     */
    public void setItems(ArrayList<String> list) {
        // The adapter is not notified here. Rows changed while the dialog is open show at the next
        // notify, for example from addItems.
        items.clear();
        items.addAll(list);
    }

    /**
     * Appends one row; before the dialog's view exists the row is kept until it does.
     */
    public void addItems(String item) {
        items.add(item);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void setEnableEdit(boolean enableEdit) {
        this.enableEdit = enableEdit;
    }

    public void setDialogListItemClickListener(DialogListItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setDialogCloseListener(DialogCloseListener listener) {
        this.closeListener = listener;
    }

    public void setBtnEditOnclickListener(BtnEditOnclickListener listener) {
        this.btnEditListener = listener;
    }
}
