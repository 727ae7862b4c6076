/*
 * Lets the user pick one string from a list in a dialog. A searchable dialog shows a filter box;
 * a tap reports the row's index in the list given to newInstance, also while filtered, and closes
 * the dialog.
 */
package com.valretor.biletsatis.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valretor.biletsatis.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class StringListDialogFragment extends BaseDialogFragment {
    RecyclerView recyclerView;
    TextView tvTitle;
    EditText etTitle;
    AppCompatButton btnOk;

    /**
     * Read from the arguments in onCreateView; a tap reports an index into this list.
     */
    private ArrayList<String> items;
    /**
     * Indices into items of the rows shown, in order.
     */
    private final List<Integer> shownIndices = new ArrayList<>();
    /**
     * Optional: when it is null, a tap only closes the dialog. It is held only in this field, not
     * in the arguments.
     */
    private BaseAdapter.OnItemClickListener onItemClickListener;

    /**
     * Passes the list, title and search flag through the arguments, which onCreateView reads back.
     */
    public static StringListDialogFragment newInstance(ArrayList<String> items, String title, boolean searchable) {
        Bundle args = new Bundle();
        args.putStringArrayList("items", items);
        args.putString("title", title);
        args.putBoolean("searchable", searchable);
        StringListDialogFragment fragment = new StringListDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnItemClickListener(BaseAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Asks for a window without a title bar. A window feature must be requested before the
        // dialog's content is set, which is why this runs in onCreateView.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        items = getArguments().getStringArrayList("items");
        tvTitle.setText(getArguments().getString("title"));
        btnOk.setVisibility(View.GONE);
        etTitle.setVisibility(getArguments().getBoolean("searchable") ? View.VISIBLE : View.GONE);
        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter(s.toString());
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new StringListAdapter());
        // shownIndices starts empty, so this first pass with an empty query fills it with every
        // index; without it the list would show no rows until the text changed.
        filter("");
        return view;
    }

    /**
     * Keeps, in list order, the index of each item whose lower-cased text contains the lower-cased
     * query, both using the default locale; an empty query keeps every item. Example: items
     * Ankara, Izmir, Antalya with the query ANT give shownIndices [2].
     */
    private void filter(String text) {
        String query = text.toLowerCase(Locale.getDefault());
        shownIndices.clear();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).toLowerCase(Locale.getDefault()).contains(query)) {
                shownIndices.add(i);
            }
        }
        // The whole list is rebound, since a filter can add or remove rows anywhere in the list.
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    class StringListAdapter extends RecyclerView.Adapter<StringListAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_1, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // The row position is first mapped through shownIndices to find its item.
            holder.textView.setText(items.get(shownIndices.get(position)));
        }

        @Override
        public int getItemCount() {
            return shownIndices.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            final TextView textView;

            ViewHolder(View itemView) {
                super(itemView);
                textView = (TextView) itemView;
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // getAdapterPosition returns NO_POSITION while the adapter is mid-update, and
                // shownIndices.get would throw on it. The position is mapped back, so in the
                // example above tapping the only row reports 2, not 0.
                if (onItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(v, shownIndices.get(getAdapterPosition()));
                }
                // Closes the dialog on every tap, whether or not a listener was told.
                dismiss();
            }
        }
    }
}
