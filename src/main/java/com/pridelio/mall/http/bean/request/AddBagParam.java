package com.pridelio.mall.http.bean.request;

/**
 * Creates a live bag with the given name.
 */
public class AddBagParam {

    private String bagName;

    /**
     * The only constructor takes the name; there is no no-arg constructor.
     */
    public AddBagParam(String bagName) {
        this.bagName = bagName;
    }

    public String getBagName() {
        return bagName;
    }

    public void setBagName(String bagName) {
        this.bagName = bagName;
    }
}
