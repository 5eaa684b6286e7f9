// Stand-in for the display-rule type of the maker's ad/promotion library (not in the repo).
package rule;

/** When an ad feature may be shown. */
public interface AdsDisplayRule {
}
