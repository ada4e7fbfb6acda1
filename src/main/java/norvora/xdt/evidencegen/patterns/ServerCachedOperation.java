/*
 * One cached operation of a server entity: its name, database-read setting and return type, as
 * plain strings.
 */
package norvora.xdt.evidencegen.patterns;

// a cached operation of a server entity
public class ServerCachedOperation {

	public String operationName;

	public String databaseRead;

	public String returnType;

	public String getOperationName() {
		return operationName;
	}

	public String getDatabaseRead() {
		return databaseRead;
	}

	public String getReturnType() {
		return returnType;
	}
}
