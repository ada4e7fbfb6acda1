// Stand-in for the maker's tool library, which is outside this project: only what the evidence
// generator calls.
package norvora.tool.central.exceptions;

// a failed step of a job
public class JobException extends Exception {

	public JobException(String message) {
		super(message);
	}
}
