/*
 * Business-side delivery zone: a region id plus a list of RegionBM entries, each holding x and y
 * Doubles. Everything is set once in constructors and exposed only through getters. The list
 * reference is stored as given.
 */
package app.models.zone;

import app.core.BaseBusinessModel;

import java.util.List;

public class DeliveryZoneBM extends BaseBusinessModel {

  private final Integer regionId;
  private final List<RegionBM> regionData;


  public DeliveryZoneBM(Integer regionId, List<RegionBM> regionData) {
    this.regionId = regionId;
    this.regionData = regionData;
  }

  public List<RegionBM> getRegionData() {
    return regionData;
  }

  public Integer getRegionId() {
    return regionId;
  }

  public static class RegionBM extends BaseBusinessModel {

    private final Double x;
    private final Double y;

    public RegionBM(Double x, Double y) {
      this.x = x;
      this.y = y;
    }

    public Double getX() {
      return x;
    }

    public Double getY() {
      return y;
    }
  }

}
