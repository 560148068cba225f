/*
 * Declares abstract getter and setter pairs for a business name, a double income and a float
 * proportion; MainBusinessBean implements them over its own main-business and income-rate fields.
 */
package com.yx.basic.model.http.api.ashare.response;

public abstract class MajorBusinessItem {
    public abstract void setMajorBusiness(String majorBusiness);
    public abstract String getMajorBusiness();
    public abstract void setBusinessIncome(double businessIncome);
    public abstract double getBusinessIncome();
    public abstract  void setProportion(float proportion);
    public abstract float getProportion();
}
