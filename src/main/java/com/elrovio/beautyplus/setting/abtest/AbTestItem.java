package com.elrovio.beautyplus.setting.abtest;

/**
 * One row of the A/B test group list that ItemAbtestGroupBinding shows (written by the data-binding part for that
 * binding; the settings part completes it with what its screen reads).
 */
public class AbTestItem {
}
