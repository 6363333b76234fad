/*
 * Holds one venue record that Gson parses from JSON, with each field bound to its JSON key by
 * @SerializedName. It implements Serializable so the whole object can go through Java
 * serialization. The class has no setters or constructor, so its values come from deserialization.
 * A key missing from the JSON leaves a number at 0 and a string or list at null.
 */
package lt.zalvanor.miceklaipeda.Models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class gMarker implements Serializable {

    /**
     * A missing location leaves both coordinates at 0.0, which is itself a valid point, so absence
     * can't be detected here.
     */
    @SerializedName("lat")
    private double lat;

    @SerializedName("lng")
    private double lng;

    /**
     * Text fields come as _lt/_en pairs that ModelFunctions selects by locale. Adding a language
     * needs a new pair here and a branch in each helper there.
     */
    @SerializedName("title_lt")
    private String title_lt;

    @SerializedName("title_en")
    private String title_en;

    @SerializedName("description_lt")
    private String description_lt;

    @SerializedName("description_en")
    private String description_en;

    @SerializedName("address")
    private String address;

    @SerializedName("website")
    private String website;

    @SerializedName("phone")
    private String phone;

    @SerializedName("email")
    private String email;

    /**
     * Price ranges for 1, 4 and 8 hour bookings, as from/to pairs. Nothing here orders from
     * against to, and an absent price reads as 0.0.
     */
    @SerializedName("price_1h_from")
    private double price_1h_from;

    @SerializedName("price_1h_to")
    private double price_1h_to;

    @SerializedName("price_4h_from")
    private double price_4h_from;

    @SerializedName("price_4h_to")
    private double price_4h_to;

    @SerializedName("price_8h_from")
    private double price_8h_from;

    @SerializedName("price_8h_to")
    private double price_8h_to;

    /**
     * The five photo slots are separate fields rather than a list. Any slot whose key is missing
     * stays null.
     */
    @SerializedName("photo_1")
    private String photo_1;

    @SerializedName("photo_2")
    private String photo_2;

    @SerializedName("photo_3")
    private String photo_3;

    @SerializedName("photo_4")
    private String photo_4;

    @SerializedName("photo_5")
    private String photo_5;

    /**
     * An absent key gives null here, not an empty list.
     */
    @SerializedName("services")
    private List<Integer> services;

    @SerializedName("equipment_lt")
    private String equipment_lt;

    @SerializedName("equipment_en")
    private String equipment_en;

    @SerializedName("entertainment_lt")
    private String entertainment_lt;

    @SerializedName("entertainment_en")
    private String entertainment_en;

    /**
     * An absent capacity, parking or hall value reads as 0.
     */
    @SerializedName("people_from")
    private int people_from;

    @SerializedName("people_to")
    private int people_to;

    @SerializedName("parking")
    private int parking;

    @SerializedName("halls")
    private int halls;


    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    /**
     * Like the other per-language getters this is package-private, so outside code reaches the
     * text only through ModelFunctions.
     */
    String getTitle_lt() {
        return title_lt;
    }

    String getTitle_en() {
        return title_en;
    }

    String getDescription_lt() {
        return description_lt;
    }

    String getDescription_en() {
        return description_en;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getWebsite() {
        return website;
    }

    public double getPrice_1h_from() {
        return price_1h_from;
    }

    public double getPrice_1h_to() {
        return price_1h_to;
    }

    public double getPrice_4h_from() {
        return price_4h_from;
    }

    public double getPrice_4h_to() {
        return price_4h_to;
    }

    public double getPrice_8h_from() {
        return price_8h_from;
    }

    public double getPrice_8h_to() {
        return price_8h_to;
    }

    public int getHalls() {
        return halls;
    }

    public int getPeople_from() {
        return people_from;
    }

    public int getPeople_to() {
        return people_to;
    }

    public int getParking() {
        return parking;
    }

    String getEquipment_lt() {
        return equipment_lt;
    }

    String getEquipment_en() {
        return equipment_en;
    }

    String getEntertainment_lt() {
        return entertainment_lt;
    }

    String getEntertainment_en() {
        return entertainment_en;
    }

    public String getPhoto_1() {
        return photo_1;
    }

    public String getPhoto_2() {
        return photo_2;
    }

    public String getPhoto_3() {
        return photo_3;
    }

    public String getPhoto_4() {
        return photo_4;
    }

    public String getPhoto_5() {
        return photo_5;
    }

    /**
     * Returns the stored list itself, so a caller's changes to it alter this marker.
     */
    public List<Integer> getServices() { return services; }
}
