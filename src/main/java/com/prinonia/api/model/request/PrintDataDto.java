/*
 * Serializable carrier for one print job: the print data, a template id, a print type taken from
 * PrintType, and an id. Equality and hashing use only the print data and template id. Two jobs
 * that differ only in type or id therefore count as equal and collapse to one entry in a set.
 * toString also shows only those two fields.
 */
package com.prinonia.api.model.request;

import java.io.Serializable;
import java.util.Objects;

public class PrintDataDto implements Serializable {
	private static final long serialVersionUID = 3762037034770782480L;

	// 打印数据
	private String waybillPrinterData;

	// 打印模板Id
	private String templateId;

	// 打印方式，见 PrintType
	private String printType;

	/**
	 * Left out of equals, hashCode and toString.
	 */
	private String id;

	public String getWaybillPrinterData() {
		return this.waybillPrinterData;
	}

	public void setWaybillPrinterData(String waybillPrinterData) {
		this.waybillPrinterData = waybillPrinterData;
	}

	public String getTemplateId() {
		return this.templateId;
	}

	public void setTemplateId(String templateId) {
		this.templateId = templateId;
	}

	public String getPrintType() {
		return this.printType;
	}

	public void setPrintType(String printType) {
		this.printType = printType;
	}

	public String getId() {
		return this.id;
	}

	public void setId(String id) {
		this.id = id;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof PrintDataDto)) {
			return false;
		}
		PrintDataDto that = (PrintDataDto) o;

		// Objects.equals treats two nulls as equal, so jobs with both fields null match.
		if (!Objects.equals(this.waybillPrinterData, that.waybillPrinterData)) {
			return false;
		}
		return Objects.equals(this.templateId, that.templateId);
	}

	@Override
	public int hashCode() {
		// A null field hashes as 0, and the 31 multiplier mixes the two hashes in order. For
		// example, null data with a null template gives 0, which keeps the hash consistent with
		// equals.
		int result = this.waybillPrinterData != null ? this.waybillPrinterData.hashCode() : 0;
		result = 31 * result + (
				this.templateId != null ? this.templateId.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		return "PrintDataDto{waybillPrinterData='" + this.waybillPrinterData + '\'' + ", templateId='" + this.templateId + '\'' + '}';
	}
}
