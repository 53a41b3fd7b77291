/*
 * The shared Object fields take a different meaning for each kind. For kind 0, owner is the
 * Context, data the main text, size an icon resource id and extra the second line. For kind 1,
 * owner is the BarcodeMetadata, data the column array, size the column count and extra the
 * BoundingBox. A method called on an instance of the wrong kind fails on its casts.
 */
package app.ui.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lktop.R;

import pdf417.BarcodeMetadata;
import pdf417.BoundingBox;
import pdf417.Codeword;
import pdf417.DetectionResultColumn;
import pdf417.RowIndicatorColumn;

import com.google.zxing.ResultPoint;

import java.util.Formatter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds one of three layouts picked by the constructor. kind records which one, and every method
 * casts the Object fields to match it.
 * Kind 0 (the Context constructor) builds the app's tip dialog; kinds 1 and 2 are ZXing's PDF417
 * detection result.
 */
public final class TipDialogBuilder {

    public final int kind;
    public Object owner;
    public Object data;
    public int size;
    public Object extra;

    /**
     * Kind 2 leaves every Object field null and size at 0, so toString takes its default branch.
     */
    public TipDialogBuilder() {
        this.kind = 2;
    }

    // Clears entries whose rowNumber does not fit the ordering set by the entries before them.
    public final void pruneInconsistentEntries(DetectionResultColumn column) {

        // A null column leaves every entry unchanged.
        if (column != null) {
            RowIndicatorColumn typedColumn = (RowIndicatorColumn) column;
            BarcodeMetadata metadata = (BarcodeMetadata) this.owner;
            Codeword[] entries = (Codeword[]) typedColumn.codewords;
            for (Codeword entry : entries) {
                if (entry != null) {
                    // Every non-null entry passes through setRowNumberAsRowIndicator before
                    // removeIncorrectCodewords sees the array.
                    entry.setRowNumberAsRowIndicator();
                }
            }

            // The same array is scanned afterwards, so entries cleared here are skipped by the
            // loop below.
            typedColumn.removeIncorrectCodewords(entries, metadata);

            BoundingBox bounds = (BoundingBox) typedColumn.boundingBox;

            // isLeft picks the edge: a left column measures its range along topLeft to bottomLeft,
            // a right column along the right edge.
            boolean useFirstSide = typedColumn.isLeft;

            ResultPoint startPoint = useFirstSide ? bounds.topLeft : bounds.topRight;
            ResultPoint endPoint = useFirstSide ? bounds.bottomLeft : bounds.bottomRight;

            // The corners' y coordinates, truncated to int, become entry indexes; end is exclusive
            // in the loop below.
            int start = typedColumn.imageRowToCodewordIndex((int) startPoint.getY());
            int end = typedColumn.imageRowToCodewordIndex((int) endPoint.getY());

            int previousRow = -1;
            // maxRunLength starts at 1, so the gap widening below only applies after a run of
            // three or more entries.
            int maxRunLength = 1;
            int runLength = 0;

            // Scans entries in [start, end). previousRow starts at -1, so a first entry with rowNumber of
            // 0 counts as the next row. A step of exactly one row records the length of the run
            // that just ended.
            for (int index = start; index < end; index++) {

                Codeword entry = entries[index];
                if (entry != null) {

                    int row = entry.rowNumber;
                    int rowDelta = row - previousRow;

                    if (rowDelta == 0) {
                        runLength++;
                    } else {
                        if (rowDelta == 1) {
                            // For rows 0, 0, 0, 1 the run reaches 3 before row 1 arrives, so
                            // maxRunLength becomes 3; the first entry's step from -1 only records
                            // the initial 0.
                            maxRunLength = Math.max(maxRunLength, runLength);
                        } else {
                            // Drops an entry whose rowNumber goes backward, reaches metadata.rowCount, or jumps
                            // by more than its index. For a larger jump, a long earlier run widens
                            // the gap. For example, previousRow 3, rowNumber 6 and maxRunLength 4 give 3 *
                            // 2 = 6, so a non-null entry among the six before this one drops it.
                            if (rowDelta < 0 || row >= metadata.rowCount || rowDelta > index) {
                                entries[index] = null;
                                continue;
                            }
                            if (maxRunLength > 2) {
                                // A maxRunLength of 3 leaves the gap unchanged, since the factor
                                // is 1.
                                rowDelta *= maxRunLength - 2;
                            }
                            // A gap at least as large as the index drops the entry outright. It
                            // also keeps the backward scan inside the array.
                            boolean hasCloseNeighbour = rowDelta >= index;
                            for (int back = 1; back <= rowDelta && !hasCloseNeighbour; back++) {
                                // Any non-null entry within rowDelta slots before this one counts,
                                // whatever its row.
                                hasCloseNeighbour = entries[index - back] != null;
                            }
                            if (hasCloseNeighbour) {
                                entries[index] = null;
                                continue;
                            }
                        }
                        // Only kept entries move previousRow, because dropped ones leave through
                        // continue.
                        previousRow = entry.rowNumber;
                        // The kept entry opens a new run of one, which the next one-row step
                        // compares against maxRunLength.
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
                // This cast holds only for kind 1, where data is the array of size + 2 columns set
                // in the constructor.
                DetectionResultColumn[] columns = (DetectionResultColumn[]) this.data;
                // Column 0 may be null. The last column, at index size + 1, then supplies the line
                // count.
                DetectionResultColumn firstColumn = columns[0];
                // If the last column is also null, reading its codewords below throws.
                if (firstColumn == null) {
                    firstColumn = columns[this.size + 1];
                }
                Formatter formatter = new Formatter();
                // Prints one line per index across all size + 2 columns. Each cell is rowNumber|value, or
                // blank when the column or the entry is null.
                for (int i2 = 0; i2 < ((Codeword[]) firstColumn.codewords).length; i2++) {
                    // Each line starts with the index right-aligned in three digits, e.g. index 5
                    // prints as CW   5:.
                    formatter.format("CW %3d:", new Object[]{Integer.valueOf(i2)});
                    for (int i3 = 0; i3 < this.size + 2; i3++) {
                        DetectionResultColumn column = ((DetectionResultColumn[]) this.data)[i3];
                        if (column == null) {
                            formatter.format("    |   ", new Object[0]);
                        } else {
                            Codeword entry = ((Codeword[]) column.codewords)[i2];
                            if (entry == null) {
                                formatter.format("    |   ", new Object[0]);
                            } else {
                                // rowNumber 2 and value 17 print as "   2| 17".
                                formatter.format(" %3d|%3d", new Object[]{Integer.valueOf(entry.rowNumber), Integer.valueOf(entry.value)});
                            }
                        }
                    }
                    // %n writes the platform line separator.
                    formatter.format("%n", new Object[0]);
                }
                String text = formatter.toString();
                // The text is taken before close, because toString on a closed Formatter throws.
                formatter.close();
                return text;
            default:
                // Kinds 0 and 2 give Object's default class-and-hash text.
                return super.toString();
        }
    }


    /**
     * Only an instance built with the Context constructor holds the field types this method casts
     * to.
     */
    public final CommonDialog createTipDialog() {
        // The layout is inflated without a parent, so its root's layout parameters are not
        // applied; the dialog sizes the view.
        View view = LayoutInflater.from((Context) this.owner).inflate(R.layout.v2_tip_dialog_common, null);
        View mainView = view.findViewById(R.id.tip_com_main_text);
        // Each lookup is null-checked, so a layout missing one of these ids fails with an
        // exception naming findViewById.
        Intrinsics.checkNotNullExpressionValue(mainView, "findViewById(...)");

        TextView mainText = (TextView) mainView;
        View secondView = view.findViewById(R.id.tip_com_second_text);
        Intrinsics.checkNotNullExpressionValue(secondView, "findViewById(...)");


        TextView secondText = (TextView) secondView;
        View iconView = view.findViewById(R.id.tip_com_icon);
        Intrinsics.checkNotNullExpressionValue(iconView, "findViewById(...)");


        ImageView iconImage = (ImageView) iconView;

        // An empty extra hides the second line with GONE (8). Otherwise that line is shown and the
        // main text becomes bold (style 1).
        if (((String) this.extra).length() == 0) {
            secondText.setVisibility(View.GONE);
            mainText.setText((String) this.data);
        } else {
            secondText.setVisibility(View.VISIBLE);
            mainText.setText((String) this.data);
            secondText.setText((String) this.extra);
            mainText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        mainText.setText((String) this.data);



        // In this layout, size holds a drawable resource id.
        iconImage.setImageResource(this.size);


        // Each call inflates a new view and builds a new dialog, so one builder can produce
        // several independent dialogs.
        CommonDialog tipDialog = new CommonDialog((Context) this.owner, 0, 0);

        tipDialog.setContentView(view);
        // The user can close this dialog with back or with a touch outside it.
        tipDialog.setCancelable(true);
        tipDialog.setCanceledOnTouchOutside(true);


        // Returned without being shown; the caller calls show.
        return tipDialog;
    }


    /**
     * Sets defaults for build(): a failure message, a failure icon, and no second line.
     */
    public TipDialogBuilder(Context context) {

        super();
        this.kind = 0;
        // Rejects a null context before owner is set.
        Intrinsics.checkNotNullParameter(context, "context");
        this.owner = context;
        // data, size and extra are public and mutable, so a caller replaces these defaults before
        // calling createTipDialog.
        this.data = "操作失败";
        this.size = R.drawable.msg_fail;
        this.extra = "";
    }


    /**
     * The column array has two more slots than metadata.columnCount, and toString() walks all of them.
     */
    public TipDialogBuilder(BarcodeMetadata metadata, BoundingBox bounds) {
        super();
        this.kind = 1;
        this.owner = metadata;
        // For columnCount 3, data gets 5 slots, indexes 0 to 4, and index size + 1 = 4 is the last
        // column that toString falls back to.
        int count = this.size = metadata.columnCount;

        this.extra = bounds;
        // Every slot starts null, and a null column prints as blank cells in toString.
        this.data = new DetectionResultColumn[count + 2];
    }
}
