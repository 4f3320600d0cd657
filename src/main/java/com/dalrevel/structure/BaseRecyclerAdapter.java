package com.dalrevel.structure;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the app's list adapters; its subclasses override only RecyclerView.Adapter's members.
 */
public abstract class BaseRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
}
