/*
 * Carries a reverse geocode reply as read-only fields: the top level holds the status and info
 * code, Regeocode holds the formatted address and an AddressComponent with the area code and city.
 * The classes have getters only, so a reader walks getRegeocode() then getAddressComponent().
 * Either may be null when that field was never filled.
 */
package cn.valrivan.navconfig.bean;

/**
 * A reverse geocode answer of the map web service: status "1" and infocode "10000" mean success.
 */
public class GeoGdAddressBean {

    private String status;
    private String infocode;
    private Regeocode regeocode;

    public String getStatus() {
        return status;
    }

    public String getInfocode() {
        return infocode;
    }

    public Regeocode getRegeocode() {
        return regeocode;
    }

    public static class Regeocode {

        private String formatted_address;
        private AddressComponent addressComponent;

        public String getFormatted_address() {
            return formatted_address;
        }

        public AddressComponent getAddressComponent() {
            return addressComponent;
        }
    }

    public static class AddressComponent {

        private String adcode;
        private String city;

        public String getAdcode() {
            return adcode;
        }

        public String getCity() {
            return city;
        }
    }
}
