/*
 * Shows bundle names as radio rows with at most one checked: the row at selectedPosition. Each
 * bind gives the row a DialogActionClickListener of kind 8 that holds this adapter and the holder.
 * Through the holder, the row's current position can be read with i() when the tap comes, rather
 * than the position fixed at bind time.
 */
package com.valmerix.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.wonderslate.appinapp.views.DialogActionClickListener;
import com.valmerix.callback.ItemClickCallback;
import com.valmerix.databinding.ItemBundleBinding;

import java.util.List;

/**
 * Bundles to pick from, one radio row each; a tapped row is checked and handed to
 * itemClickListener with its position (DialogActionClickListener kind 8).
 */
public class BundleAdapter extends RecyclerView.Adapter<BundleAdapter.BundleViewHolder> {
    /**
     * Receives the tapped row's position from the kind 8 click handler.
     */
    public final ItemClickCallback itemClickListener;
    private final List<String> bundleNames;
    // Row checked last; -1 before any.
    public int selectedPosition = -1;

    public BundleAdapter(List<String> bundleNames, ItemClickCallback itemClickListener) {
        this.bundleNames = bundleNames;
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public BundleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BundleViewHolder(ItemBundleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BundleViewHolder holder, int position) {
        holder.binding.tvBundleName.setText(bundleNames.get(position));
        // Holders are recycled, so each bind sets the check both ways; a reused row not at
        // selectedPosition loses its old check.
        holder.binding.bundleRb.setChecked(position == selectedPosition);
        // A new listener on every bind replaces the one left from the holder's previous row.
        holder.binding.getRoot().setOnClickListener(new DialogActionClickListener(8, this, holder));
    }

    @Override
    public int getItemCount() {
        return bundleNames.size();
    }

    public static final class BundleViewHolder extends RecyclerView.ViewHolder {
        public final ItemBundleBinding binding;

        BundleViewHolder(ItemBundleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /** The row's position in the adapter. */
        public int i() {
            // RecyclerView.NO_POSITION (-1) while the row has no adapter position, such as during
            // its removal.
            return getAdapterPosition();
        }
    }
}
