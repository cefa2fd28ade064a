/*
 * Fills a RecyclerView with image and video paths, each cell a 150-pixel thumbnail. The adapter
 * keeps the caller's list itself, not a copy, so deleting here shortens the caller's list too. A
 * long press opens a full-screen view of the item, passing the whole list and the position. A tap
 * asks for confirmation and, on success, deletes the file from storage, removes the entry,
 * refreshes the view and asks the media scanner to rescan the path.
 */
package com.zalvevo.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.zalvevo.FullImageDuplicate;
import com.zalvevo.FullVideoDuplicate;

import java.io.File;
import java.util.ArrayList;

import remove.whatsapp.duplicates.R;

public class DuplicateImageAdapter extends RecyclerView.Adapter {
    private ArrayList<String> paths;
    private Context context;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView photoView;
        public ImageView playIcon;

        /**
         * Both ids must exist in the duplicate_image layout, or the fields stay null and binding
         * throws.
         */
        public ViewHolder(View v) {
            super(v);
            photoView = v.findViewById(R.id.country_photo);
            playIcon = v.findViewById(R.id.playIcon);
        }
    }

    public DuplicateImageAdapter(final Context context, final ArrayList<String> paths) {
        this.paths = paths;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public ViewHolder inflateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with a null parent means the layout root's own width and height attributes are
        // not applied.
        final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.duplicate_image, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    /**
     * Position is captured as final, so the listeners set here use the index that was current at
     * bind time.
     */
    public void bindViewHolder(ViewHolder viewHolder, final int position) {
        // Only paths ending in lowercase ".mp4" get the play overlay; ".MP4" does not. A reused
        // cell hides it again.
        if (paths.get(position).endsWith(".mp4")) {
            viewHolder.playIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.playIcon.setVisibility(View.GONE);
        }

        // A long press opens the full view of this position.
        viewHolder.photoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The type is checked again at press time to pick the video or image activity.
                boolean video = paths.get(position).endsWith(".mp4");
                Intent intent = new Intent(v.getContext(), video ? FullVideoDuplicate.class : FullImageDuplicate.class);
                // The index travels as text, so position 3 arrives as "3"; the receiver gets the
                // full list to locate the item.
                intent.putExtra("realid", String.valueOf(position));
                intent.putStringArrayListExtra("paths", paths);
                v.getContext().startActivity(intent);
                return true;
            }
        });

        // override fixes the loaded size at 150 by 150 pixels whatever the cell size.
        Glide.with(context).load(paths.get(position)).override(150, 150).into(viewHolder.photoView);
        viewHolder.photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final String path = paths.get(position);
                Log.d("Path: ", path);
                final File file = new File(path);
                (new com.b.a.a_2.a_3(v.getContext()))
                        .qj7l1zlQ0oYsOzzdcZr2("DELETE?")
                        .eOkkkbRE7DlAyZzppcoA("Are you sure you want to delete this file?")
                        .pDmbEQWdxEBL8gTGXNeT(R.color.colorNegative)
                        .pDmbEQWdxEBL8gTGXNeT("Cancel")
                        .PmAsRCu4EZ37qeooPPW(new com.b.a.a_2.b_2() {
                            // Cancel only closes the dialog; the file and the list are left as
                            // they are.
                            @Override
                            public void PmAsRCu4EZ37qeooPPW(View view, Dialog dialog) {
                                dialog.dismiss();
                            }
                        })
                        .PmAsRCu4EZ37qeooPPW("Delete")
                        .PmAsRCu4EZ37qeooPPW(R.color.colorPositive)
                        .PmAsRCu4EZ37qeooPPW(new com.b.a.a_2.c_2() {
                            @Override
                            public void PmAsRCu4EZ37qeooPPW(View view, Dialog dialog) {

                                // An exception is printed and skips the dismiss below, so the
                                // dialog stays open.
                                try {
                                    // A file that no longer exists, or that delete() leaves on
                                    // disk, stays in the list; the dialog is only dismissed.
                                    if (file.exists()) {

                                        boolean deleted = file.delete();

                                        // The entry leaves the list and the media scanner is run
                                        // only after a successful delete, so that the media store
                                        // drops its entry for the path.
                                        if (deleted) {
                                            // The list is shortened before notifying; for 5 items
                                            // and position 1 the list drops to 4, the adapter is
                                            // told item 1 went and items from 1 on changed, and
                                            // then a full refresh follows.
                                            paths.remove(position);
                                            notifyItemRemoved(position);
                                            notifyItemRangeChanged(position, paths.size());

                                            notifyDataSetChanged();

                                            Toast.makeText(context, "File was Deleted", Toast.LENGTH_SHORT).show();

                                            // The same path is passed twice, pairing it with each
                                            // of the two MIME types in turn.
                                            MediaScannerConnection.scanFile(context, new String[]{path, path},
                                                    new String[]{"image/jpg", "video/mp4"}, new MediaScannerConnection.MediaScannerConnectionClient() {
                                                        @Override
                                                        public void onMediaScannerConnected() {

                                                        }

                                                        @Override
                                                        public void onScanCompleted(String path, Uri uri) {
                                                            // Called once per scanned path; it only logs.
                                                            Log.d("Video path: ", path);
                                                        }
                                                    });
                                        }
                                    }
                                    dialog.dismiss();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        })
                        .PGjU4mizVaF82ypln2cI().spkqp1iEFKWS4J6BPr3X();

            }
        });
    }

    @Override
    public int getItemCount() {
        // Always the live list size, so it falls as files are deleted.
        return paths.size();
    }

    /**
     * Drops an entry without touching the file on disk; an index outside the list throws
     * IndexOutOfBoundsException.
     */
    public void removeItem(int position) {
        paths.remove(position);
        notifyDataSetChanged();
    }
}
