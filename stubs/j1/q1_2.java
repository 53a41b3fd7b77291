/* Stand-in (compile only) for a zxing PDF417 internal that TrellisTable's merged-in kinds 1 and 2 name
 * (DetectionResult / row-indicator column); nothing in the app constructs those kinds. Only the members
 * TrellisTable reads. */
package j1;

/** Codeword / barcode metadata: row number f, value e, column count b. */
public class q1_2 {
    public int b;
    public int e;
    public int f;

    public void c() {
    }
}
