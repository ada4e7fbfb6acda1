package norvora.xdt.evidencegen.patterns;

// the evidence header of a cluster
public class EUIMEvidenceHeader {
}
