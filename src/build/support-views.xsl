<?xml version="1.0" encoding="UTF-8"?>
<!-- The support apk's copy of the app's layouts. Some layouts serve an androidx screen and a support one
     (act_vip_members: ui.order_core.vip_combo.VipMembersAct on base.mvp.BaseActivity, ui.vip_members.VipMembersAct
     on base.BaseActivity) and declare the androidx view, while the support screen casts it to the support twin
     (base.BaseActivity: (android.support.v7.widget.Toolbar) findViewById(R.id.toolbar)). Only the support-owned
     apk, which only the support screens' tests read, names the twins below; everything else is copied unchanged. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform" xmlns:t="urn:twins" exclude-result-prefixes="t">
  <t:twin androidx="androidx.appcompat.widget.Toolbar" support="android.support.v7.widget.Toolbar"/>
  <xsl:variable name="twins" select="document('')/*/t:twin"/>

  <xsl:template match="@*|node()">
    <xsl:copy><xsl:apply-templates select="@*|node()"/></xsl:copy>
  </xsl:template>

  <xsl:template match="*">
    <xsl:variable name="twin" select="$twins[@androidx = name(current())]"/>
    <xsl:choose>
      <xsl:when test="$twin">
        <xsl:element name="{$twin/@support}"><xsl:apply-templates select="@*|node()"/></xsl:element>
      </xsl:when>
      <xsl:otherwise>
        <xsl:copy><xsl:apply-templates select="@*|node()"/></xsl:copy>
      </xsl:otherwise>
    </xsl:choose>
  </xsl:template>
</xsl:stylesheet>
