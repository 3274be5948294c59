// Stand-in for the Serene Seasons mod's sereneseasons.api.season.Season: the four seasons, in the order of the
// fertility config's lists.
package sereneseasons.api.season;

public enum Season {
    SPRING, SUMMER, AUTUMN, WINTER
}
