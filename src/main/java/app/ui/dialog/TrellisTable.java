package app.ui.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lktop.R;

import j1.q1_2;

import java.util.Formatter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds one of three layouts picked by the constructor. kind records which one, and every method
 * casts the Object fields to match it.
 */
public final class TrellisTable {

    public final int kind;
    public Object owner;
    public Object data;
    public int size;
    public Object extra;

    public TrellisTable() {
        this.kind = 2;
    }

    // Clears entries whose value f does not fit the ordering set by the entries before them.
    public final void pruneInconsistentEntries(g5.b_2 column) {

        // A null column leaves every entry unchanged.
        if (column != null) {
            a6.d_2 typedColumn = (a6.d_2) column;
            q1_2 metadata = (q1_2) this.owner;
            q1_2[] entries = (q1_2[]) typedColumn.b;
            for (q1_2 entry : entries) {
                if (entry != null) {
                    entry.c();
                }
            }

            typedColumn.d0(entries, metadata);

            a6.b_2 bounds = (a6.b_2) typedColumn.c;

            boolean useFirstSide = typedColumn.d;

            g5.o_2 startPoint = useFirstSide ? bounds.b : bounds.d;
            g5.o_2 endPoint = useFirstSide ? bounds.c : bounds.e;

            int start = typedColumn.H((int) startPoint.b);
            int end = typedColumn.H((int) endPoint.b);

            int previousRow = -1;
            int maxRunLength = 1;
            int runLength = 0;

            // Scans entries in [start, end). previousRow starts at -1, so a first entry with f of
            // 0 counts as the next row. A step of exactly one row records the length of the run
            // that just ended.
            for (int index = start; index < end; index++) {

                q1_2 entry = entries[index];
                if (entry != null) {

                    int row = entry.f;
                    int rowDelta = row - previousRow;

                    if (rowDelta == 0) {
                        runLength++;
                    } else {
                        if (rowDelta == 1) {
                            maxRunLength = Math.max(maxRunLength, runLength);
                        } else {
                            // Drops an entry whose f goes backward, reaches metadata.f, or jumps
                            // by more than its index. For a larger jump, a long earlier run widens
                            // the gap. For example, previousRow 3, f 6 and maxRunLength 4 give 3 *
                            // 2 = 6, so a non-null entry among the six before this one drops it.
                            if (rowDelta < 0 || row >= metadata.f || rowDelta > index) {
                                entries[index] = null;
                                continue;
                            }
                            if (maxRunLength > 2) {
                                rowDelta *= maxRunLength - 2;
                            }
                            // A gap at least as large as the index drops the entry outright. It
                            // also keeps the backward scan inside the array.
                            boolean hasCloseNeighbour = rowDelta >= index;
                            for (int back = 1; back <= rowDelta && !hasCloseNeighbour; back++) {
                                hasCloseNeighbour = entries[index - back] != null;
                            }
                            if (hasCloseNeighbour) {
                                entries[index] = null;
                                continue;
                            }
                        }
                        // Only kept entries move previousRow, because dropped ones leave through
                        // continue.
                        previousRow = entry.f;
                        runLength = 1;
                    }
                }
            }
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 1:
                g5.b_2[] columns = (g5.b_2[]) this.data;
                // Column 0 may be null. The last column, at index size + 1, then supplies the line
                // count.
                g5.b_2 firstColumn = columns[0];
                if (firstColumn == null) {
                    firstColumn = columns[this.size + 1];
                }
                Formatter formatter = new Formatter();
                // Prints one line per index across all size + 2 columns. Each cell is f|e, or
                // blank when the column or the entry is null.
                for (int i2 = 0; i2 < ((q1_2[]) firstColumn.b).length; i2++) {
                    formatter.format("CW %3d:", new Object[]{Integer.valueOf(i2)});
                    for (int i3 = 0; i3 < this.size + 2; i3++) {
                        g5.b_2 column = ((g5.b_2[]) this.data)[i3];
                        if (column == null) {
                            formatter.format("    |   ", new Object[0]);
                        } else {
                            q1_2 entry = ((q1_2[]) column.b)[i2];
                            if (entry == null) {
                                formatter.format("    |   ", new Object[0]);
                            } else {
                                formatter.format(" %3d|%3d", new Object[]{Integer.valueOf(entry.f), Integer.valueOf(entry.e)});
                            }
                        }
                    }
                    formatter.format("%n", new Object[0]);
                }
                String text = formatter.toString();
                formatter.close();
                return text;
            default:
                return super.toString();
        }
    }


    /**
     * Only an instance built with the Context constructor holds the field types this method casts
     * to.
     */
    public final CommonDialog createTipDialog() {
        View view = LayoutInflater.from((Context) this.owner).inflate(R.layout.v2_tip_dialog_common, null);
        View tv_1 = view.findViewById(R.id.tip_com_main_text);
        Intrinsics.checkNotNullExpressionValue(tv_1, "findViewById(...)");

        TextView textView = (TextView) tv_1;
        View tv_2 = view.findViewById(R.id.tip_com_second_text);
        Intrinsics.checkNotNullExpressionValue(tv_2, "findViewById(...)");


        TextView textView2 = (TextView) tv_2;
        View firstViewById = view.findViewById(R.id.tip_com_icon);
        Intrinsics.checkNotNullExpressionValue(firstViewById, "findViewById(...)");


        ImageView imageView = (ImageView) firstViewById;

        // An empty extra hides the second line with GONE (8). Otherwise that line is shown and the
        // main text becomes bold (style 1).
        if (((String) this.extra).length() == 0) {
            textView2.setVisibility(8);
            textView.setText((String) this.data);
        } else {
            textView2.setVisibility(0);
            textView.setText((String) this.data);
            textView2.setText((String) this.extra);
            textView.setTypeface(Typeface.defaultFromStyle(1));
        }
        textView.setText((String) this.data);



        // In this layout, size holds a drawable resource id.
        imageView.setImageResource(this.size);


        CommonDialog commonTipDialog = new CommonDialog((Context) this.owner, 0, 0);

        commonTipDialog.setContentView(view);
        // The user can close this dialog with back or with a touch outside it.
        commonTipDialog.setCancelable(true);
        commonTipDialog.setCanceledOnTouchOutside(true);


        return commonTipDialog;
    }


    /**
     * Sets defaults for build(): a failure message, a failure icon, and no second line.
     */
    public TrellisTable(Context context) {

        super();
        this.kind = 0;
        Intrinsics.checkNotNullParameter(context, "context");
        this.owner = context;
        this.data = "操作失败";
        this.size = R.drawable.msg_fail;
        this.extra = "";
    }


    /**
     * The column array has two more slots than metadata.b, and toString() walks all of them.
     */
    public TrellisTable(q1_2 metadata, a6.b_2 bounds) {
        super();
        this.kind = 1;
        this.owner = metadata;
        int count = this.size = metadata.b;

        this.extra = bounds;
        this.data = new g5.b_2[count + 2];
    }
}
