package com.elrovio.beautyplus.setting.abtest;

/**
 * One row of the A/B test group list that ItemAbtestGroupBinding shows.
 */
public class AbTestItem {
}
