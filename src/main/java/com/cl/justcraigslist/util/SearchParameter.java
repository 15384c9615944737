/*
 * Carries one search parameter in seven public fields, all set by the constructor, with getters
 * for four of them and a toString that prints every field as a name=value pair.
 */
package com.cl.justcraigslist.util;

public class SearchParameter {
    public String category;
    public int groupId;
    public String groupName;
    public String parameterName;
    public String description;
    public String value;
    public String type;
    
    public SearchParameter(String category, int groupId, String groupName, String parameterName, String description,
            String value, String type) {
        super();
        this.category = category;
        this.groupId = groupId;
        this.groupName = groupName;
        this.parameterName = parameterName;
        this.description = description;
        this.value = value;
        this.type = type;
    }

    public String getParameterName() {
        return parameterName;
    }

    public String getDescription() {
        return description;
    }

    public String getValue() {
        return value;
    }

    public int getGroupId() {
        return groupId;
    }

    /**
     * Prints the fields in a fixed order, e.g. "category=c;  groupName=g; groupId=2; ...", ending
     * with type and no separator. The separator after category has two spaces and the others one,
     * and a null field prints as "null".
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("category=").append(category).append(";  ");
        sb.append("groupName=").append(groupName).append("; ");
        sb.append("groupId=").append(groupId).append("; ");
        sb.append("parameterName=").append(parameterName).append("; ");
        sb.append("description=").append(description).append("; ");
        sb.append("value=").append(value).append("; ");
        sb.append("type=").append(type);
        return sb.toString();
    }
}
