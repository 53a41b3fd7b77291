/* Stand-in (compile only) for a zxing PDF417 internal that TrellisTable's merged-in kinds 1 and 2 name
 * (DetectionResult / row-indicator column); nothing in the app constructs those kinds. Only the members
 * TrellisTable reads. */
package g5;

/** BoundingBox column: codewords in b. */
public class b_2 {
    public Object b;
}
