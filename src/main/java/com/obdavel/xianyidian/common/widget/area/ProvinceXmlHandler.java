/*
 * A SAX handler that builds the province tree in document order. It keeps the current province's
 * city list and the current city's district list, so each element is added to the parent opened
 * most recently. Read getProvinces after parsing ends.
 */
package com.obdavel.xianyidian.common.widget.area;

import com.obdavel.xianyidian.model.params.CityModel;
import com.obdavel.xianyidian.model.params.DistrictModel;
import com.obdavel.xianyidian.model.params.ProvinceModel;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the area list, {@code <province name=""><city name=""><district name=""/>...}, into
 * provinces with their cities and districts.
 */
public class ProvinceXmlHandler extends DefaultHandler {

    private final List<ProvinceModel> provinces = new ArrayList<>();
    /**
     * Points at the city list of the province opened last; null until the first province is
     * opened.
     */
    private List<CityModel> cities;
    private List<DistrictModel> districts;

    /**
     * Returns the live list, not a copy.
     */
    public List<ProvinceModel> getProvinces() {
        return provinces;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // All three levels use the same attribute; it is null when absent.
        String name = attributes.getValue("name");
        if ("province".equals(qName)) {
            cities = new ArrayList<>();
            provinces.add(new ProvinceModel(name, cities));
        } else if ("city".equals(qName)) {
            districts = new ArrayList<>();
            // A city that appears before any province finds cities null and throws
            // NullPointerException, so the file must nest as shown.
            cities.add(new CityModel(name, districts));
        } else if ("district".equals(qName)) {
            districts.add(new DistrictModel(name));
        }
    }
}
