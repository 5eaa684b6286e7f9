// Stand-in for the ad-unit type of the maker's ad/promotion library (not in the repo). The unit
// managers in ads/wrapper hold units of these types; none is ever registered except the app-open
// unit app.task.ServiceImpl.
package adunits;

/** One ad unit of a unit manager. */
public interface AdUnit {
    void clear();
}
