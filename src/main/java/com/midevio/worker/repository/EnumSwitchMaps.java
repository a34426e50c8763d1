/*
 * Holds lookup tables that turn an enum constant's ordinal into a fixed case number from 1 upward,
 * so a switch can branch on stable numbers instead of raw ordinals. Each table is sized by its
 * enum's constant count and filled in a static block when the class loads.
 */
package com.midevio.worker.repository;

/**
 * Maps enum ordinals to the case numbers used by switch statements over these enums.
 * */
public final class EnumSwitchMaps {
	public static final int[] payslipValueSwitchMap = new int[com.midevio.worker.data.model.PayslipValue.values().length];
	static {
		payslipValueSwitchMap[com.midevio.worker.data.model.PayslipValue.NOT_ANSWERED.ordinal()] = 1;
		payslipValueSwitchMap[com.midevio.worker.data.model.PayslipValue.ACCEPTED.ordinal()] = 2;
		payslipValueSwitchMap[com.midevio.worker.data.model.PayslipValue.REFUSED.ordinal()] = 3;
		payslipValueSwitchMap[com.midevio.worker.data.model.PayslipValue.NONE.ordinal()] = 4;
	}

	public static final int[] eContractStatusValueSwitchMap = new int[com.midevio.worker.data.model.EContractStatusValue.values().length];
	static {
		eContractStatusValueSwitchMap[com.midevio.worker.data.model.EContractStatusValue.NOT_ANSWERED.ordinal()] = 1;
		eContractStatusValueSwitchMap[com.midevio.worker.data.model.EContractStatusValue.ACCEPTED.ordinal()] = 2;
		eContractStatusValueSwitchMap[com.midevio.worker.data.model.EContractStatusValue.REFUSED.ordinal()] = 3;
		eContractStatusValueSwitchMap[com.midevio.worker.data.model.EContractStatusValue.NONE.ordinal()] = 4;
	}

	/**
	 * Only two statuses get a number, so any other ApprovalStatus constant reads as 0, which
	 * matches no numbered case.
	 */
	public static final int[] approvalStatusSwitchMap = new int[com.midevio.worker.data.model.ApprovalStatus.values().length];
	static {
		approvalStatusSwitchMap[com.midevio.worker.data.model.ApprovalStatus.VALIDATED.ordinal()] = 1;
		approvalStatusSwitchMap[com.midevio.worker.data.model.ApprovalStatus.AWAITING_APPROVAL.ordinal()] = 2;
	}
}
