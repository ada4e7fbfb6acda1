package norvora.xdt.evidencegen.patterns;

// an empty place in a cluster
public class EUIMSkipField {
}
