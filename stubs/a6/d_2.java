/* Stand-in (compile only) for a zxing PDF417 internal that TrellisTable's merged-in kinds 1 and 2 name
 * (DetectionResult / row-indicator column); nothing in the app constructs those kinds. Only the members
 * TrellisTable reads. */
package a6;

/** Row-indicator column: bounds in c, side in d. */
public class d_2 extends g5.b_2 {
    public Object c;
    public boolean d;

    public void d0(j1.q1_2[] entries, j1.q1_2 metadata) {
    }

    public int H(int y) {
        return y;
    }
}
