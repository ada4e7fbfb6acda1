/*
 * The start and end date settings of a server entity, each with a companion not-on-entity flag,
 * all plain strings.
 */
package norvora.xdt.evidencegen.patterns;

// the business dates of a server entity
public class ServerBusinessDates {

	public String startDate;

	public String startDateNotOnEntity;

	public String endDate;

	public String endDateNotOnEntity;

	public String getStartDate() {
		return startDate;
	}

	public String getStartDateNotOnEntity() {
		return startDateNotOnEntity;
	}

	public String getEndDate() {
		return endDate;
	}

	public String getEndDateNotOnEntity() {
		return endDateNotOnEntity;
	}
}
