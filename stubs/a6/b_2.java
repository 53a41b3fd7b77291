/* Stand-in (compile only) for a zxing PDF417 internal that TrellisTable's merged-in kinds 1 and 2 name
 * (DetectionResult / row-indicator column); nothing in the app constructs those kinds. Only the members
 * TrellisTable reads. */
package a6;

/** BoundingBox: the four corner points. */
public class b_2 {
    public g5.o_2 b;
    public g5.o_2 c;
    public g5.o_2 d;
    public g5.o_2 e;
}
