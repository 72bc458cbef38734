package info.ralrovan.personalcreditreportengine;

/**
 * Constants of the credit-report module.
 */
public class ReportConstants {

	/**
	 * How the module was left, written to AppSession's exit state when its screens close.
	 */
	public enum ReportStatus {
		/** Left without a result. */
		KC_PCR_CANCEL,
		/** The report could not be read. */
		KC_PCR_REPORT_DATA_EXCEPTION,
		/** The account has no report yet. */
		KC_PCR_NONE_REPORT,
		/** The account's report is being created. */
		KC_PCR_REPORT_CREATING,
		/** The credit centre holds no credit information for the account. */
		KC_PCR_NONE_CREDIT_INFO
	}
}
